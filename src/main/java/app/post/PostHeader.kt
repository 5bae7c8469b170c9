/*
 * Draws a post's header row: the author's picture, loaded asynchronously from authorImg, then the
 * author's nickname above the post's date. The date comes from createdAt, wrapped in
 * java.util.Date and formatted by the shared dateFormat from the post detail code.
 */
package app.post

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.postdetail.dateFormat
import app.theme.AppTheme
import app.ui.HorizontalSpacer
import com.talretix.tester.model.Post
import java.util.Date

/** The author's picture and name with the post's date. */
@Composable
fun PostHeader(post: Post) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The border comes before the clip in the chain, so a 1 dp outline in 70% gray is drawn on
        // the 36 dp circle and the cropped image fills it.
        Image(
            painter = coil.compose.rememberAsyncImagePainter(post.authorImg),
            contentDescription = "profile image",
            modifier = Modifier.size(36.dp).border(1.dp, AppTheme.colors.gray.copy(alpha = 0.7f), CircleShape).clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        HorizontalSpacer(AppTheme.spacing.small)
        Column {
            Text(text = post.authorNickname, style = AppTheme.typography.title)
            // Half alpha on the primary text color sets the date apart as secondary to the
            // nickname.
            Text(
                text = dateFormat.format(Date(post.createdAt)),
                color = AppTheme.colors.textPrimary.copy(alpha = 0.5f),
                style = AppTheme.typography.caption
            )
        }
    }
}
