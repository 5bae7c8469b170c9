package N

/** The app's colour set, as the compiled labels cast it. */
typealias p_2 = material.ColorPalette
