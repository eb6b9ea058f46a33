/*
 * Plain value holder for one row of the language list, filled once through the constructor;
 * flagRes is a drawable resource id.
 */
package model;

/**
 * One row of the language list: the name shown, the language code saved and applied, and the
 * flag drawable.
 */
public class LanguageItem {
    public String name;
    public String code;
    public int flagRes;

    public LanguageItem(String name, String code, int flagRes) {
        this.name = name;
        this.code = code;
        this.flagRes = flagRes;
    }
}
