/*
 * Groups the eight on-foot touch buttons, each a ButtonInfo, with hand-written data-class-style
 * members. Destructuring, equality, hashing and the string form cover only the first seven fields,
 * so fireGun2 is carried through copy but otherwise left out.
 */
package com.belvenix.mobile.gui.main_menu.obj

class OnFootControlButton(
    val sprint: ButtonInfo,
    val fist: ButtonInfo,
    val enterCar: ButtonInfo,
    val voice: ButtonInfo,
    val enterAim: ButtonInfo,
    val exitAim: ButtonInfo,
    val fireGun: ButtonInfo,
    val fireGun2: ButtonInfo
) {
    /**
     * Destructuring stops at component7, so val (a, b, c, d, e, f, g) = buttons compiles but an
     * eighth variable does not.
     */
    operator fun component1(): ButtonInfo = sprint

    operator fun component2(): ButtonInfo = fist

    operator fun component3(): ButtonInfo = enterCar

    operator fun component4(): ButtonInfo = voice

    operator fun component5(): ButtonInfo = enterAim

    operator fun component6(): ButtonInfo = exitAim

    operator fun component7(): ButtonInfo = fireGun

    /**
     * Unlike the other members, copy passes fireGun2 through, keeping the current one unless a new
     * one is given.
     */
    fun copy(
        sprint: ButtonInfo = this.sprint,
        fist: ButtonInfo = this.fist,
        enterCar: ButtonInfo = this.enterCar,
        voice: ButtonInfo = this.voice,
        enterAim: ButtonInfo = this.enterAim,
        exitAim: ButtonInfo = this.exitAim,
        fireGun: ButtonInfo = this.fireGun,
        fireGun2: ButtonInfo = this.fireGun2
    ): OnFootControlButton =
        OnFootControlButton(sprint, fist, enterCar, voice, enterAim, exitAim, fireGun, fireGun2)

    // fireGun2 takes no part in equality, hashing or the string form
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnFootControlButton) return false
        return sprint == other.sprint &&
            fist == other.fist &&
            enterCar == other.enterCar &&
            voice == other.voice &&
            enterAim == other.enterAim &&
            exitAim == other.exitAim &&
            fireGun == other.fireGun
    }

    /**
     * Folds the seven hashes with multiplier 31 in declaration order; ButtonInfo's x, y, width and
     * height are vars, so moving a button changes this hash while the object sits in a hash set or
     * map.
     */
    override fun hashCode(): Int {
        var result = sprint.hashCode()
        result = result * 31 + fist.hashCode()
        result = result * 31 + enterCar.hashCode()
        result = result * 31 + voice.hashCode()
        result = result * 31 + enterAim.hashCode()
        result = result * 31 + exitAim.hashCode()
        result = result * 31 + fireGun.hashCode()
        return result
    }

    override fun toString(): String =
        "OnFootControlButton(sprint=$sprint, fist=$fist, enterCar=$enterCar, voice=$voice" +
            ", enterAim=$enterAim, exitAim=$exitAim, fireGun=$fireGun)"
}
