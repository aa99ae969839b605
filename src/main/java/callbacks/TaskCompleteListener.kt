/*
 * One class handles both steps of the review chain, chosen by kind. A kind-4 listener that
 * succeeds creates a kind-5 listener for the launched flow. Every other outcome ends the chain by
 * logging and dismissing the dialog.
 */
package callbacks

import app.feedback.FeedbackDialog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.wellevex.ai.avatar.maker.ai.art.generator.activity.MainApplication

/**
 * In-app review steps of the feedback dialog. Kind 4: the review request finished; on success
 * the review flow is launched, otherwise the dialog closes. Kind 5: the flow finished; it is
 * remembered in "hasAlreadyReview" and the dialog closes.
 */
class TaskCompleteListener<T>(val kind: Int, val dialog: FeedbackDialog, val manager: ReviewManager) :
    OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        // A failed kind-4 request skips this block and falls through to logging and dismissal,
        // with nothing stored.
        if (kind == 4 && task.isSuccessful) {
            // The cast holds because the kind-4 listener waits on the review request, whose result
            // is a ReviewInfo.
            manager.launchReviewFlow(dialog.activity, task.result as ReviewInfo)
                .addOnCompleteListener(TaskCompleteListener(5, dialog, manager))
            return
        }
        if (kind == 5) {
            // commit writes synchronously. The !! throws if preferencesEditor is still null.
            MainApplication.preferencesEditor!!.putBoolean("hasAlreadyReview", true).commit()
        }
        // A successful kind-4 call returns early, so a request and flow that both succeed log
        // review_done once, from the kind-5 call.
        FeedbackDialog.logFeedbackEvent(if (task.isSuccessful) "review_done" else "review_failed")
        // The dialog may already be closed, so dismiss is only called while it is showing.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
