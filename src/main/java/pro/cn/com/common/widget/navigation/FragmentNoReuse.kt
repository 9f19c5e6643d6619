package pro.cn.com.common.widget.navigation

/** A fragment so marked is created anew on each navigation instead of being shown again. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentNoReuse
