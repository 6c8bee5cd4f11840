// Stand-in for the library interface DataSourceContract extends (minified name kept; no member is called).
package unnamed;

public interface sj2 {
}
