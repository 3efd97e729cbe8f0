/*
 * Interface with no methods; AbstractDialog's public listener field has this type.
 */
package com.jaltafen.amgoc.dialog;

public interface DialogCallback {
}
