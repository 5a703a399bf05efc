/*
 * Selects whether CooldownRenderer draws one list panel or per-item icons.
 */
package me.dallalia.itemcooldown.enums;

public enum  CooldownRenderType {

    LIST,
    ICONS

}
