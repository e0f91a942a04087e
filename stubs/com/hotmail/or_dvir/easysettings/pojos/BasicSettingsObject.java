package com.hotmail.or_dvir.easysettings.pojos;

/** Stand-in for the settings library's item of this name (EasySettings, not served); the app names it only. */
public class BasicSettingsObject {
}
