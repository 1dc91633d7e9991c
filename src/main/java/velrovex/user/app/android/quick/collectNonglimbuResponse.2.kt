package velrovex.user.app.android.quick

/**
 * 논림부 이벤트 응답 수집 함수
 */
suspend fun PaymentOrderListFragment.collectNonglimbuResponse() {
    // Suspends while the flow lasts; EventCollector renders each emission.
    viewModel.nonglimbuResponse.collect(
        EventCollector(
            this
        )
    )

}
