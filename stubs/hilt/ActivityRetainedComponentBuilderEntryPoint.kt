// Marks the application's component that the retained-component factory reads (the role of Hilt's
// ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint).
package hilt

interface ActivityRetainedComponentBuilderEntryPoint
