package x3

typealias c_2 = app.base.BaseViewModel
