package app.viewmodel

import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import hilt.ActivityEntryPoint

/** The activity component as the activity's view-model factory reads it. */
interface ActivityContract : ActivityEntryPoint, ActivityComponent

/** The activity component as hiltViewModel() reads it: the view-model keys and the view-model component's builder. */
interface ActivityViewContract : HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint

/** The view-model component: the providers of the view models by class. */
interface ViewModelContract : HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent
