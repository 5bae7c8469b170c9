// Marks the application's component that the retained-component factory reads (the role of Hilt's
// ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint).
package O7

interface c_2
