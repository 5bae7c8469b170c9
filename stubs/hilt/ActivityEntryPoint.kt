// Marks the activity component that hands out the view-model factory's parts (the role of Hilt's
// DefaultViewModelFactories.ActivityEntryPoint).
package hilt

interface ActivityEntryPoint
