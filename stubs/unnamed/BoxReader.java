// Stand-in for mp4parser's BoxParser as MemoryMappedBox's attach receives it (no member is called).
package unnamed;

public interface BoxReader {
}
