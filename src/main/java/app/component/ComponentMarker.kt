package app.component

import dagger.hilt.internal.GeneratedComponent

/** Marks the copied components, so Hilt's entry-point lookup reads them directly. */
interface ComponentMarker : GeneratedComponent
