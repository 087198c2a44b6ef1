/*
 * Packs pairs into a fresh arguments Bundle and returns the fragment.
 */
package db

import android.os.Bundle
import androidx.fragment.app.Fragment
import java.io.Serializable

/** Sets the fragment's arguments to [args] (key to value; values a Bundle can read back by type). */
fun <F : Fragment> F.withArgs(vararg args: Pair<String, Any?>): F = apply {
    // Non-Serializable values throw ClassCastException; null is stored as null.
    arguments = Bundle().apply { args.forEach { (key, value) -> putSerializable(key, value as Serializable?) } }
}
