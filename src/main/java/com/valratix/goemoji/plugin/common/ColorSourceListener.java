/*
 * Declares an interface with no methods, so it places no requirements on implementers.
 */
package com.valratix.goemoji.plugin.common;

public interface ColorSourceListener {
}
