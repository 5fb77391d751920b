package app.module;

/**
 * Abstract base for {@link Module} implementations.
 */
public abstract class BaseModule implements Module{

}
