// Stand-in for WhisperLink's Thrift processor interface of a callback service.
package unnamed;

public interface DataProcessor {
}
