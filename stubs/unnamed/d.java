// Stands in for the data binding library's binding component (not served): nothing is called on it.
package unnamed;

public interface d {
}
