package adapter

import androidx.annotation.LayoutRes

/** The layout an item is drawn with; [component.ComponentAdapter] uses it as the view type. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Layout(@LayoutRes val layoutId: Int)
