/*
 * Makes a fresh adapter over an empty list each time lazy calls it.
 */
package com.ralnorix.gameplay.ui.page.game

import com.ralnorix.gameplay.ui.adapter.SimpleGameAdapter1

object ListAdapterFactory : Function0<SimpleGameAdapter1> {

    override fun invoke(): SimpleGameAdapter1 {
        return SimpleGameAdapter1(ArrayList(), false)
    }
}
