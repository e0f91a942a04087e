package com.hotmail.or_dvir.easysettings_dialogs.pojos;

/** Stand-in for the settings library's item of this name (EasySettings, not served); the app names it only. */
public class ListSettingsObject {
}
