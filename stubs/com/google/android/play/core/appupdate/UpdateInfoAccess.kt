// Bridge into Play in-app update (served): AppUpdateInfo's package-private pending-intent and used-flag members.
package com.google.android.play.core.appupdate

import android.app.PendingIntent

fun updatePendingIntent(info: AppUpdateInfo, options: AppUpdateOptions): PendingIntent? = info.zza(options)

fun updateInfoUsed(info: AppUpdateInfo): Boolean = info.zzd()

fun markUpdateInfoUsed(info: AppUpdateInfo) = info.zzc()
