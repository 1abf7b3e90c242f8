/*
 * Wraps a single PetAddReq, fixed at construction, with no further behaviour.
 */
package com.belderix.library.bean.event

import com.belderix.library.bean.req.PetAddReq

class ChoosePetSingleResult(val pet: PetAddReq)
