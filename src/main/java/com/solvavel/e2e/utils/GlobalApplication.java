package com.solvavel.e2e.utils;

import com.solvavel.ecollectCF.helper.ApplicationHelper;

/**
 * The e2e helpers' name for the running application, ApplicationHelper: getInstance() is its context.
 */
public class GlobalApplication extends ApplicationHelper {
}
