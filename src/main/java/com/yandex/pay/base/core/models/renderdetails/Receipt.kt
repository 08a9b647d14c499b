package com.yandex.pay.base.core.models.renderdetails

/**
 * Данные для чека покупателя. Для подключения данной функциональности требуется возможность
 * вашего терминала и согласование с вашим банком-эквайером.
 *
 * @property tax налог;
 * @property title название товара;
 * @property excise размер акциза в рублях с точностью до 2-х знаков после запятой, например,
 * 20.50. Используется для алкогольной продукции;
 * @property paymentMethodType тип расчета;
 * @property paymentSubjectType тип предмета расчета;
 * @property measure единица измерения предмета расчета. Передается в связи с реализацией 54-ФЗ
 * в формате ФФДv1.2;
 * @property productCode код товара для передачи в связи с реализацией 527-ФЗ в формате Base64;
 * @property markQuantity данные для маркированного товара _(на текущий момент методы проверки
 * кода маркировки производителем / поставщиком не подключены)_;
 * @property agent данные агента;
 * @property supplier данные поставщика;
 */
data class Receipt(
    val tax: Int,
    val title: String?,
    val excise: String?,
    val paymentMethodType: Int?,
    val paymentSubjectType: Int?,
    val measure: Int?,
    val productCode: String?,
    val markQuantity: MarkQuantity?,
    val agent: Agent?,
    val supplier: Supplier?
)
