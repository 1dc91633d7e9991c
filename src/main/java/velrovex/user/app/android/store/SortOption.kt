package velrovex.user.app.android.store

// 정렬 옵션 (0: 최신순, 1: 평점 높은 순, 2: 평점 낮은 순)
    enum class SortOption(val displayName: String) {
        /**
         * The order follows codes 0 to 2, but ReviewPagingSource maps each code itself.
         */
        LATEST("최신순"),
        RATING_DESC("평점 높은 순"),
        RATING_ASC("평점 낮은 순")
    }
