/*
 * Declares an empty repository class for the mine package, with no members.
 */
package com.belderix.petmarvel.mine

class MineRepository {
}
