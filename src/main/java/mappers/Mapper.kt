package mappers

/** Maps one value to another; used as the body of an Rx flatMap. */
fun interface Mapper {
    operator fun invoke(value: Any): Any?
}
