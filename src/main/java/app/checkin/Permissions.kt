package app.checkin

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** True when the app holds [permission]. */
fun hasPermission(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

/** True when the app holds every one of [permissions]. */
fun hasPermissions(context: Context, permissions: Array<String>): Boolean = permissions.all { hasPermission(context, it) }
