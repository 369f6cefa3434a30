package unnamed

import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.io.Writer

/**
 * Copies all characters from this reader to [out] writer and returns the number of copied characters.
 *
 * This method does not close neither this reader, nor the [out] writer.
 *
 * @param bufferSize the size of buffer used for the copying, `DEFAULT_BUFFER_SIZE` by default.
 * @return the number of characters copied.
 */
public fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    // read returns -1 at end of input; a zero-length read keeps the loop going.
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        // The count is a Long, so inputs past Int.MAX_VALUE characters do not overflow it.
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

/**
 * Reads this reader content as a String
 *
 * @return this reader content as a String.
 */
public fun Reader.readText(): String {
    val sb = StringWriter()
    // The reader is left open, and the StringWriter needs no closing.
    copyTo(sb)
    return sb.toString()
}

/**
 * Returns the [BufferedReader] lines sequence.
 */
public fun BufferedReader.lineSequence(): Sequence<String> = ReaderLineSequence(this).constrainOnce()
