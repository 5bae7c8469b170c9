package app.ui

typealias CommunityViewModel = app.profile.ProfileViewModel
