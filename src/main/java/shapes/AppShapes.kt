package shapes

typealias AppShapes = dimens.Dimensions
