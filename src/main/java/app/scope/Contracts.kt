package app.scope

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.components.SingletonComponent
import hilt.ActivityRetainedComponentBuilderEntryPoint

/** The application component's role. */
interface SingletonContract : SingletonComponent

/** The application component as the activity-retained components are built from it. */
interface SingletonEntryContract : ActivityRetainedComponentBuilderEntryPoint

/** The activity-retained component's role. */
interface RetainedContract : ActivityRetainedComponent

/** The activity-retained component as the activity components are built from it. */
interface RetainedEntryContract
