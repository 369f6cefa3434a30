package unnamed

/**
 * Marker type that adds no members, only six extra type parameters on top of Function.
 */
interface SixParamFunction<P1, P2, P3, P4, P5, P6, R> : Function<R>
