/*
 * Holds guest icon codes as Short constants in the companion object, numbered from 0 for NONE
 * through 10 for MODEL. Callers pass plain Short values rather than an enum, and the class itself
 * carries no instance data.
 */
package ru.gardetra.sbis.presto_common.generated

public class GuestIcons {
    public companion object {
        /**
         * Any icons isn't set
         */
        public const val NONE: Short = 0
        /**
         * Simple man
         */
        public const val GUY: Short = 1
        /**
         * Man
         */
        public const val MAN: Short = 2
        /**
         * Baby Guy
         */
        public const val BABY_BOY: Short = 3
        /**
         * Man with hat
         */
        public const val MAN_WITH_HAT: Short = 4
        /**
         * Hipster
         */
        public const val HIPSTER: Short = 5
        /**
         * Girl
         */
        public const val GIRL: Short = 6
        /**
         * Women
         */
        public const val WOMAN: Short = 7
        /**
         * Baby girl
         */
        public const val BABY_GIRL: Short = 8
        /**
         * Women with Hat
         */
        public const val WOMAN_WITH_HAT: Short = 9
        /**
         * Model
         */
        public const val MODEL: Short = 10
    }
    /**
     * With no instance fields to print, this always returns the fixed text GuestIcons{}.
     */
    public override fun toString(): String {
        val sb = StringBuilder()
        sb.append("GuestIcons{")
        sb.append('}')
        return sb.toString()
    }

}
