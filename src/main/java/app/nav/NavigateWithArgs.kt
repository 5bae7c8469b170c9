package app.nav

import android.os.Bundle
import androidx.navigation.NavController
import app.util.navigate

fun NavController.navigateWithArgs(route: String, args: Bundle) = navigate(route, args)
