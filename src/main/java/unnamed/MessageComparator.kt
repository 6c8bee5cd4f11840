/*
 * Compares messages by createdAt with compareValues, so sorting puts earlier timestamps first.
 */
package unnamed

import com.calmevel.sdk.model.Message

/** Orders messages oldest first. */
class MessageComparator(private val kind: Int) : Comparator<Message> {
    override fun compare(a: Message, b: Message): Int = compareValues(a.createdAt, b.createdAt)
}
