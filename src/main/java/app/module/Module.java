/*
 * Deprecated interface whose implementers supply one no-argument register method.
 */
package app.module;

@Deprecated
public interface Module {

    void register();
}
