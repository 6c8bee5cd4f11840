/*
 * Single-method interface that builds a Node from a model object and y83 options.
 */
package unnamed;

public interface NodeFactory {

  Node create(Object model, y83 options);
}
