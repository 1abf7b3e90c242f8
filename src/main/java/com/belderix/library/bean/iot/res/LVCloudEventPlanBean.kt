/*
 * Holds only a plan ID; as a plain class, two separate instances never compare equal.
 */
package com.belderix.library.bean.iot.res

class LVCloudEventPlanBean(val planId: String)
