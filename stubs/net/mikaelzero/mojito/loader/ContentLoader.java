/*
 * Stand-in for Mojito (not served on Maven Central): the loader that shows one page's content,
 * returned by ImageViewLoadFactory.newContentLoader(). No caller here invokes its members, so
 * the stand-in declares none.
 */
package net.mikaelzero.mojito.loader;

public interface ContentLoader {
}
