package app.scope

import O7.c_2
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.components.SingletonComponent

/** The application component's role. */
interface SingletonContract : SingletonComponent

/** The application component as the activity-retained components are built from it. */
interface SingletonEntryContract : c_2

/** The activity-retained component's role. */
interface RetainedContract : ActivityRetainedComponent

/** The activity-retained component as the activity components are built from it. */
interface RetainedEntryContract
