/*
 * Mutable data holder for a language-list result. It carries the selected language, a changed
 * flag, labels both as a raw string and as a LanguageLabels object, a server message and a list of
 * available languages. The nested ServerMsg and Language types are plain getter/setter beans.
 * Nothing is validated or derived, and each getter returns exactly what its setter last stored.
 */
package com.calromex.s3dsoft.Language_Preference;

import java.util.ArrayList;

public class ListLanguage_Response {

    /**
     * Until set, the object fields read as null and the boolean as false.
     */
    private String SelectedLanguage;
    private boolean IsLangaugeChanged;
    private String LanguageLabelsAndroid;
    /**
     * This field shares its name with its type, so the accessors below spell the type with its
     * full package.
     */
    private LanguageLabels LanguageLabels;
    private ServerMsg ServerMsg;
    private ArrayList<Language> Language;

    public String getSelectedLanguage() {
        return SelectedLanguage;
    }

    public void setSelectedLanguage(String selectedLanguage) {
        SelectedLanguage = selectedLanguage;
    }

    public boolean isLangaugeChanged() {
        return IsLangaugeChanged;
    }

    public void setLangaugeChanged(boolean langaugeChanged) {
        IsLangaugeChanged = langaugeChanged;
    }

    public String getLanguageLabelsAndroid() {
        return LanguageLabelsAndroid;
    }

    public void setLanguageLabelsAndroid(String languageLabelsAndroid) {
        LanguageLabelsAndroid = languageLabelsAndroid;
    }

    public com.calromex.s3dsoft.Language_Preference.LanguageLabels getLanguageLabels() {
        return LanguageLabels;
    }

    public void setLanguageLabels(com.calromex.s3dsoft.Language_Preference.LanguageLabels languageLabels) {
        LanguageLabels = languageLabels;
    }

    public ListLanguage_Response.ServerMsg getServerMsg() {
        return ServerMsg;
    }

    public void setServerMsg(ListLanguage_Response.ServerMsg serverMsg) {
        ServerMsg = serverMsg;
    }

    /**
     * Returns the stored list reference itself, so changes made by a caller are seen by this
     * object.
     */
    public ArrayList<ListLanguage_Response.Language> getLanguage() {
        return Language;
    }

    public void setLanguage(ArrayList<ListLanguage_Response.Language> language) {
        Language = language;
    }

    /**
     * This is a non-static inner class, so creating one needs an enclosing ListLanguage_Response
     * instance.
     */
    public class ServerMsg {

        private String Msg;
        private String DisplayMsg;
        private String ExMsg;

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        public String getDisplayMsg() {
            return DisplayMsg;
        }

        public void setDisplayMsg(String displayMsg) {
            DisplayMsg = displayMsg;
        }

        public String getExMsg() {
            return ExMsg;
        }

        public void setExMsg(String exMsg) {
            ExMsg = exMsg;
        }
    }

    /**
     * This is non-static like ServerMsg, and each entry holds four string fields with no checks on
     * their content.
     */
    public class Language {

        private String flag;
        private String code;
        private String lang_direction;
        private String name;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLang_direction() {
            return lang_direction;
        }

        public void setLang_direction(String lang_direction) {
            this.lang_direction = lang_direction;
        }


    }
}
