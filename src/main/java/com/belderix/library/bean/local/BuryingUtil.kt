/*
 * Defines the event and group codes for data burying and turns an event code into a JSON record
 * tagged with its group.
 */
package com.belderix.library.bean.local

/**
 * describe: 数据埋点工具类
 */
class BuryingUtil {
    companion object {
        /**
         * groups
         */
        const val GROUP_MAIN = 1
        const val GROUP_MINE = 3
        const val GROUP_PET = 2

        /**
         * group-->event
         */
        const val MAIN = 1
        const val MAIN_ADD = 5
        const val MAIN_ADD_DEVICE = 6
        const val MAIN_ADD_PET = 7
        const val MAIN_DEVICE_ADD = 8
        const val MAIN_DEVICE_ALL = 9
        const val MAIN_DEVICE_FEED = 10
        const val MAIN_DEVICE_CLEAR = 11
        const val MAIN_DEVICE_PLAY = 12
        const val MAIN_PRODUCT_BOX = 13
        const val MAIN_PRODUCT_WATER = 14
        const val MAIN_PRODUCT_FEED = 15

        const val PET = 3
        const val PET_VACCINES = 16
        const val PET_DEWORMING = 17

        const val MINE = 2
        const val MINE_INFO = 18
        const val MINE_DEVICE = 19
        const val MINE_PET = 20
        const val MINE_SPEAKERS = 21
        const val MINE_NOTICE = 22
        const val MINE_FEEDBACK = 23
        const val MINE_SETTING = 24

        const val SMART = 4

        /**
         * Matches literal codes rather than the constants, so a new constant must also go into one
         * of these branches or it yields null; for example, create(MINE_FEEDBACK) returns the JSON
         * of BuryingBean(23, 3).
         */
        fun create(event:Int) : String?{
            return when(event){
                // SMART (4) and every MAIN code fall in group 1, GROUP_MAIN.
                1,in 4..15->{
                    BuryingBean(event,1).toJson()
                }
                in 18..24,2->{
                    BuryingBean(event,3).toJson()
                }
                3,16,17-> {
                    BuryingBean(event,2).toJson()
                }
                else->{
                    null
                }
            }
        }
    }
}
