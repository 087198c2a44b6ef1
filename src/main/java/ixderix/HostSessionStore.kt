package ixderix

import com.caldano.gritty.room.AppDatabase
import data.AnalyticsTracker
import db.DataRepository
import kotlinx.coroutines.CoroutineScope

/** The session of the [Host] screen, working in [scope]. */
class HostSessionStore(
    private val host: SessionHost,
    private val scope: CoroutineScope,
    private val repository: DataRepository,
    private val analytics: AnalyticsTracker,
    private val database: AppDatabase,
)

/** Who a [HostSessionStore] keeps the session for. */
class SessionHost
