/*
 * Loads pet breed categories through PetRepository, turns them into letter-grouped list entries
 * and publishes them through LiveData. The full list is flattened by reflection, while the
 * top-category and fuzzy-search calls return ids that are matched against the full list already
 * held in categoryData. Because of that, getCategoryList must have delivered its data before
 * either of those lookups can yield entries. searchFilter links stateFlow to getFuzzySearch, so
 * search requests follow the text the caller writes into the flow.
 */
package com.belderix.petmarvel.pet.addnew.variety

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.belderix.library.api.repository.PetRepository
import com.belderix.library.bean.res.PetCategory
import com.belderix.library.bean.res.PetCategoryInfo
import com.belderix.library.ext.requestNet
import com.belderix.library.widget.contact.AZItemEntity
import java.lang.reflect.Field
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

class PetVarietyVM : ViewModel() {

    private val petReq = PetRepository()
    val categoryData = MutableLiveData<List<AZItemEntity<PetCategory>>>()
    val barList = MutableLiveData<List<String>>()
    val hotCategoryData = MutableLiveData<List<AZItemEntity<PetCategory>>>()
    val searchCategoryData = MutableLiveData<List<AZItemEntity<PetCategory>>>()

    /**
     * Holds the current search text. searchFilter samples it, so only the latest value in each 500
     * ms window triggers a request.
     */
    val stateFlow = MutableStateFlow("")


    fun getCategoryList(petType:String,lang:String){
        requestNet(false) {
            petReq.getCategoryList(petType,lang)?.let {
                categoryData.postValue(changeData(it))
            }
        }
    }

    fun getTopCategory(petType:String){
        requestNet(false) {
            petReq.getTopCategory(petType)?.let {
                hotCategoryData.postValue(changeHotCategory(it))
            }
        }
    }

    fun getFuzzySearch(petType:String,key:String,lang:String){
        requestNet(false) {
            petReq.getFuzzySearch(petType,key,lang)?. let {
                searchCategoryData.postValue(changeHotCategory(it))
            }?: kotlin.run {
                searchCategoryData.postValue(arrayListOf())
            }
        }
    }

    /**
     * Collection runs in the activity's lifecycleScope, so it ends with that scope. Each call
     * starts another collector.
     */
    fun searchFilter(petType:String,activity:PetVarietySearchActivity,currentLanguage:String){
        //扩展：sample 该操作当间隔时间到发射当前最新的值，间隔时间内的数据直接丢弃 参数threshMillis表示指定的间隔时间，单位为毫秒
        //filter 过滤掉空白的搜索内容
        activity.lifecycleScope.launch {
            val sf = stateFlow.sample(500).filter { !it.isBlank() }
            sf.collect { search ->
                getFuzzySearch(petType,search,currentLanguage)
            }
        }
    }

    /**
     * Every declared field named by one uppercase letter is read as a List<PetCategory>. For
     * example, field A with two items and field B null give a bar of ["A"] and two entries with
     * sortLetters "A". Entry order follows the order of declaredFields.
     */
    private fun changeData(category:PetCategoryInfo):List<AZItemEntity<PetCategory>>{
        val list = mutableListOf<AZItemEntity<PetCategory>>()
        val bar = mutableListOf<String>()
        //反射读取以单个大写字母命名的字段
        val fields: Array<Field> = category::class.java.declaredFields
        for (field in fields) {
            val property = field.name
            if (property.matches(Regex("[A-Z]"))) {
                try {
                    val flag = field.isAccessible
                    field.isAccessible = true
                    try {
                        val mList = field.get(category) as List<PetCategory>?
                        if (mList != null) {
                            bar.add(property)
                            mList.forEach {
                                val entity = AZItemEntity<PetCategory>()
                                entity.sortLetters = property
                                entity.value = it
                                list.add(entity)
                            }
                        }
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                    // Puts the field's accessibility back to what it was before the read.
                    field.isAccessible = flag
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
        }
        // The bar is posted only when at least one letter had data, so an empty result leaves the
        // previous bar in place.
        if (bar.size>0 ){
            barList.postValue(bar)
        }
        return list
    }

    /**
     * For each id in order, scans the full list and copies each match with its last flag set to
     * false, keeping its letter. For example, ids [5, 2] give the entry for 5 and then the entry
     * for 2. An id with no match is skipped.
     */
    private fun changeHotCategory(hotID:List<Int>?):List<AZItemEntity<PetCategory>>{
        // Reads the value already posted, so the result is empty until getCategoryList has
        // delivered.
        val categoryList = categoryData.value
        val list = mutableListOf<AZItemEntity<PetCategory>>()
        if (!hotID.isNullOrEmpty()){
            if (!categoryList.isNullOrEmpty()) {
                hotID.forEach { hot->
                    categoryList.forEach {
                        if (hot == it?.value?.id) {
                            val bean = AZItemEntity<PetCategory>()
                            val pet = PetCategory(
                                it.value.id,
                                it.value.cn_name,
                                it.value.en_name,
                                it.value.tc_name,
                                it.value.avatar,
                                false
                            )
                            bean.sortLetters = it.sortLetters
                            bean.value = pet
                            list.add(bean)
                        }
                    }
                }
            }
        }
        return list
    }
}
