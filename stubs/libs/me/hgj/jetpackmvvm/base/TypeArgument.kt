// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), which no registry serves: finds the ViewModel and ViewBinding classes
// a page names as type arguments of its base class, and inflates the binding.
package me.hgj.jetpackmvvm.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/** The first type argument, in the superclass chain of [cls], that is a subclass of [bound]. */
@Suppress("UNCHECKED_CAST")
internal fun <T> typeArgument(cls: Class<*>, bound: Class<T>): Class<T> {
    var c: Class<*>? = cls
    while (c != null && c != Any::class.java) {
        val sup = c.genericSuperclass
        if (sup is ParameterizedType) {
            for (arg in sup.actualTypeArguments) {
                val raw = when (arg) {
                    is Class<*> -> arg
                    is ParameterizedType -> arg.rawType as Class<*>
                    else -> null
                }
                if (raw != null && bound.isAssignableFrom(raw)) return raw as Class<T>
            }
        }
        c = c.superclass
    }
    throw IllegalStateException("${cls.name} names no ${bound.simpleName} type argument")
}

/** `VB.inflate(inflater)` for activities, `VB.inflate(inflater, parent, false)` for fragments. */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(owner: Class<*>, inflater: LayoutInflater, parent: ViewGroup?, fragment: Boolean): VB {
    val vbClass = typeArgument(owner, ViewBinding::class.java)
    return if (fragment) {
        vbClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as VB
    } else {
        vbClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
    }
}
