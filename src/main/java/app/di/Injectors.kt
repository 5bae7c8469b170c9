package app.di

/** The application's injector; the application has no injected fields. */
interface AppInjector

/** MainActivity's injector; the activity has no injected fields. */
interface MainActivityInjector
