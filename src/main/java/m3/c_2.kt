package m3

object c_2 {
    /** Stands for a null value. */
    @JvmField val b = Any()
}
