/*
 * Maps a layout resource id to the binding object for a view inflated from that layout, so data
 * binding can hand screens, pages, list rows and popups a typed binding. getDataBinder tests the
 * id against each known layout in turn and returns a new binding wrapped around the given view.
 * Some bindings take only the view. Others are handed child views that are looked up by id here,
 * and a few cast the root view, so those layouts must have matching ids and root types. A layout
 * with no entry ends in an exception.
 */
package androidx.databinding;

import android.view.View;

import app.binding.ActivityHomeBinding;
import app.binding.ActivityFileAnalyseBinding;
import app.binding.ActivityFileReceiveBinding;
import app.binding.ActivityFileSearchBinding;
import app.binding.ActivityFileSendBinding;
import app.binding.ActivityFileSendShowQrBinding;
import app.binding.ActivityInnerStorageAnalyseBinding;
import app.binding.ActivityLocalFileBinding;
import app.binding.ActivitySendFileBinding;
import app.binding.BrowserBindingImpl;
import app.binding.ContentPanelBinding;
import app.binding.DetailBinding;
import app.binding.EditFormBinding;
import app.binding.ImageListBindingImpl;
import app.binding.ImageRowBinding;
import app.binding.InstallAppBinding;
import app.binding.ListItemBinding;
import app.binding.ListPageBinding2;
import app.binding.ListPageBindingImpl;
import app.binding.ListPanelBinding;
import app.binding.ListPanelBindingImpl;
import app.binding.ListSixTextBindingImpl;
import app.binding.ProfileBinding;
import app.binding.RecycleImageBinding;
import app.binding.RecycleLabelPageBinding;
import app.binding.RecycleTitleBinding;
import app.binding.RecyclerPageBinding;
import app.binding.RecyclerPanelBinding;
import app.binding.RecyclerTextBinding;
import app.binding.ScrollPlayerBinding;
import app.binding.SearchBinding;
import app.binding.VideoPlayerBinding;
import app.binding.ApkFileEditBinding;
import app.binding.AppFolderEditBinding;
import app.binding.AppItemBinding;
import app.binding.AudioEditBinding;
import app.binding.CreateFolderBinding;
import app.binding.DateHeaderBinding;
import app.binding.EditFormBinding2;
import app.binding.FileEditBinding;
import app.binding.FileListItemBinding;
import app.binding.FileSearchItemBinding;
import app.binding.FooterPanelContentBinding;
import app.binding.FrameListBinding;
import app.binding.FrameListItemBinding;
import app.binding.HeaderPanelContentBinding;
import app.binding.ImageCardBinding;
import app.binding.ImageCardItemBinding;
import app.binding.ImagePairCardBinding;
import app.binding.ImageTextBinding;
import app.binding.ImageTextCardBinding;
import app.binding.ImageTitleBinding;
import app.binding.InfoBinding;
import app.binding.InnerStorageItemBinding;
import app.binding.MoreBinding;
import app.binding.OtherTransferBinding;
import app.binding.PicFragmentBinding;
import app.binding.RadioOptionsBinding;
import app.binding.RefreshPageBinding;
import app.binding.RoundImageItemBinding;
import app.binding.RoundImageTextPageBinding;
import app.binding.SelectPicItemBinding;
import app.binding.TransferFileItemBinding;
import app.binding.SendItemBinding;
import app.binding.SendTabItemBinding;
import app.binding.SimpleTitleBinding;
import app.binding.SixTextCardBinding;
import app.binding.TwoImageBinding;
import app.binding.VideoFragmentBinding;
import binding.FragmentSendBinding;
import binding.FragmentTransferBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import flc.ast.R;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * The app's layout-to-binding table, which the data-binding compiler would otherwise generate.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds a fresh binding on every call and caches nothing, so two calls for the same view give
     * two separate binding objects.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Screens.
        if (layoutId == R.layout.activity_home) {
            return new ActivityHomeBinding(view);
        }
        // Binding class names do not always follow the layout name; activity_all_folder gets
        // RecycleImageBinding, for example, so look up a layout's binding here rather than
        // inferring it.
        if (layoutId == R.layout.activity_all_folder) {
            return new RecycleImageBinding(view);
        }
        if (layoutId == R.layout.activity_app) {
            return new RecyclerTextBinding(view);
        }
        if (layoutId == R.layout.activity_export_info) {
            return new ListPageBindingImpl(view);
        }
        if (layoutId == R.layout.activity_app_manager) {
            return new ImageListBindingImpl(view);
        }
        if (layoutId == R.layout.activity_article_collect) {
            return new ListPanelBindingImpl(view);
        }
        if (layoutId == R.layout.activity_article_detail) {
            return new BrowserBindingImpl(view);
        }
        if (layoutId == R.layout.activity_audio) {
            return new RecyclerPageBinding(view);
        }
        if (layoutId == R.layout.activity_audio_manager) {
            return new ProfileBinding(view);
        }
        // list_header sits among the screen checks; the order of checks only decides how many
        // comparisons run before a match, since each id is tested once.
        if (layoutId == R.layout.list_header) {
            return new ListItemBinding(view);
        }
        if (layoutId == R.layout.activity_clear_rubbish) {
            return new ScrollPlayerBinding(view);
        }
        if (layoutId == R.layout.recycle_text2) {
            return new ListPageBinding2(view);
        }
        if (layoutId == R.layout.activity_doc_manager) {
            return new DetailBinding(view);
        }
        if (layoutId == R.layout.activity_find_file) {
            return new RecycleLabelPageBinding(view);
        }
        // These screens get bindings named after their layouts, each built from the root view
        // alone.
        if (layoutId == R.layout.activity_file_analyse) {
            return new ActivityFileAnalyseBinding(view);
        }
        if (layoutId == R.layout.activity_file_receive) {
            return new ActivityFileReceiveBinding(view);
        }
        if (layoutId == R.layout.activity_file_search) {
            return new ActivityFileSearchBinding(view);
        }
        if (layoutId == R.layout.activity_file_send) {
            return new ActivityFileSendBinding(view);
        }
        if (layoutId == R.layout.activity_file_send_show_qr) {
            return new ActivityFileSendShowQrBinding(view);
        }
        if (layoutId == R.layout.activity_inner_storage_analyse) {
            return new ActivityInnerStorageAnalyseBinding(view);
        }
        if (layoutId == R.layout.install_app) {
            return new InstallAppBinding(view);
        }
        if (layoutId == R.layout.activity_local_file) {
            return new ActivityLocalFileBinding(view);
        }
        if (layoutId == R.layout.activity_new_file) {
            return new ContentPanelBinding(view);
        }
        if (layoutId == R.layout.activity_output_record) {
            return new RecycleTitleBinding(view);
        }
        if (layoutId == R.layout.activity_pic_preview) {
            return new ImageRowBinding(view);
        }
        if (layoutId == R.layout.activity_pic_video_manager) {
            return new ListPanelBinding(view);
        }
        if (layoutId == R.layout.activity_query_file) {
            return new SearchBinding(view);
        }
        if (layoutId == R.layout.activity_send_file) {
            return new ActivitySendFileBinding(view);
        }
        if (layoutId == R.layout.activity_send_resource) {
            return new RecyclerPanelBinding(view);
        }
        if (layoutId == R.layout.activity_surplus_file) {
            return new ListSixTextBindingImpl(view);
        }
        if (layoutId == R.layout.activity_transfer_record) {
            return new EditFormBinding(view);
        }
        if (layoutId == R.layout.video_item) {
            return new VideoPlayerBinding(view);
        }
        // Pages, list rows and popups.
        if (layoutId == R.layout.fragment_transfer) {
            // Pages built from the view alone; any child lookup happens inside the binding class.
            return new FragmentTransferBinding(view);
        }
        if (layoutId == R.layout.fragment_send) {
            return new FragmentSendBinding(view);
        }
        if (layoutId == R.layout.fragment_pic) {
            return new PicFragmentBinding(view);
        }
        if (layoutId == R.layout.fragment_video) {
            return new VideoFragmentBinding(view);
        }
        if (layoutId == R.layout.fragment_other) {
            return new OtherTransferBinding(view);
        }
        if (layoutId == R.layout.fragment_app) {
            return new FrameListBinding(view);
        }
        if (layoutId == R.layout.fragment_audio) {
            return new FrameListItemBinding(view);
        }
        if (layoutId == R.layout.fragment_file) {
            return new EditFormBinding2(view);
        }
        if (layoutId == R.layout.fragment_data) {
            // The root view is cast to SmartRefreshLayout, so fragment_data must have that root or
            // this throws ClassCastException. If one of the four looked-up ids is missing,
            // findViewById returns null and that binding field stays null instead of failing here.
            return new RefreshPageBinding(null, view, view.findViewById(R.id.llHeader), view.findViewById(R.id.rlContainer), view.findViewById(R.id.rvList), view.findViewById(R.id.rvTab),
                    (SmartRefreshLayout) view);
        }
        if (layoutId == R.layout.row_app) {
            // The ids mix camel case and underscores (tvTitle, tv_desc), and each must match the
            // layout exactly or the field is null.
            return new ImageTextBinding(null, view, view.findViewById(R.id.ivIcon), view.findViewById(R.id.tvPackageName), view.findViewById(R.id.tv_desc),
                    view.findViewById(R.id.tvTitle));
        }
        if (layoutId == R.layout.row_audio_child) {
            // Like fragment_data, row_audio_child's root must be a StkLinearLayout for this cast
            // to succeed.
            return new ImageCardBinding(null, view, view.findViewById(R.id.ivArrow), (StkLinearLayout) view);
        }
        if (layoutId == R.layout.row_child_apk) {
            return new SixTextCardBinding(null, view, view.findViewById(R.id.ivIcon), view.findViewById(R.id.ivArrow),
                    view.findViewById(R.id.tvPackageName), view.findViewById(R.id.tv_desc), view.findViewById(R.id.tvTitle));
        }
        if (layoutId == R.layout.row_data_list) {
            return new ImageTextCardBinding(null, view, view.findViewById(R.id.ivImage), view.findViewById(R.id.tvTitle));
        }
        if (layoutId == R.layout.row_data_tag) {
            return new SimpleTitleBinding(null, view, view.findViewById(R.id.tvTitle), view.findViewById(R.id.viewDivider));
        }
        // Two layouts share this binding, so both need the ids ivArrow, ivIcon, tv_name and
        // tv_desc and a StkLinearLayout root.
        if (layoutId == R.layout.row_file_child || layoutId == R.layout.image_card_base2) {
            return new ImageCardItemBinding(null, view, view.findViewById(R.id.ivArrow), view.findViewById(R.id.ivIcon),
                    (StkLinearLayout) view, view.findViewById(R.id.tv_name), view.findViewById(R.id.tv_desc));
        }
        if (layoutId == R.layout.row_media_child) {
            return new RoundImageTextPageBinding(null, view, view.findViewById(R.id.ivImage), view.findViewById(R.id.ivArrow),
                    view.findViewById(R.id.tv_time));
        }
        if (layoutId == R.layout.item_apk) {
            return new FooterPanelContentBinding(null, view, view.findViewById(R.id.ivArrow), view.findViewById(R.id.ivIcon),
                    view.findViewById(R.id.tvTitle), view.findViewById(R.id.tvPackageName), view.findViewById(R.id.tv_desc));
        }
        // item_rv_file and item_apk_list share one binding class, so a view change in one layout
        // must keep the other compatible.
        if (layoutId == R.layout.item_rv_file || layoutId == R.layout.item_apk_list) {
            return new TwoImageBinding(view);
        }
        if (layoutId == R.layout.item_audio) {
            // Passes rb_choose and ivArrow and casts the root to StkLinearLayout; all three must
            // exist in item_audio.
            return new ImagePairCardBinding(null, view, view.findViewById(R.id.rb_choose), view.findViewById(R.id.ivArrow),
                    (StkLinearLayout) view);
        }
        if (layoutId == R.layout.image_text_row_base) {
            return new ImageTitleBinding(null, view, view.findViewById(R.id.ivImage), view.findViewById(R.id.tv_name),
                    view.findViewById(R.id.tvSummary));
        }
        if (layoutId == R.layout.item_clear_rubbish) {
            // Four children of item_clear_rubbish, found by id: ivRound, tvCount, tv_desc and
            // tv_name.
            return new RoundImageItemBinding(null, view, view.findViewById(R.id.ivRound), view.findViewById(R.id.tvCount),
                    view.findViewById(R.id.tv_desc), view.findViewById(R.id.tv_name));
        }
        // These row and popup layouts map to bindings built from the view alone.
        if (layoutId == R.layout.item_send_layout) {
            return new SendItemBinding(view);
        }
        if (layoutId == R.layout.item_app_list) {
            return new AppItemBinding(view);
        }
        if (layoutId == R.layout.layout_date_header) {
            return new DateHeaderBinding(view);
        }
        // SendTabAdapter binds its tabs through this entry.
        if (layoutId == R.layout.item_send_tab) {
            return new SendTabItemBinding(view);
        }
        // FileAdapter's document rows use this binding.
        if (layoutId == R.layout.item_rv_file_list) {
            return new FileListItemBinding(view);
        }
        // FileSearchAdapter's result rows use this binding.
        if (layoutId == R.layout.row_file_search) {
            return new FileSearchItemBinding(view);
        }
        // SelectAlbumAdapter binds item_select_pic through this entry; ChildItemProvider inflates
        // the same layout but reads its views by id, without a binding.
        if (layoutId == R.layout.item_select_pic) {
            return new SelectPicItemBinding(view);
        }
        // The layout TransferFileAdapter passes to its base class.
        if (layoutId == R.layout.item_transfer_file) {
            return new TransferFileItemBinding(view);
        }
        // ColorBlockAdapter binds its storage rows through this binding.
        if (layoutId == R.layout.item_list_inner_storage) {
            return new InnerStorageItemBinding(view);
        }
        if (layoutId == R.layout.apk_file_edit) {
            return new ApkFileEditBinding(view);
        }
        if (layoutId == R.layout.app_folder_edit) {
            return new AppFolderEditBinding(view);
        }
        if (layoutId == R.layout.audio_edit) {
            return new AudioEditBinding(view);
        }
        if (layoutId == R.layout.create_folder) {
            return new CreateFolderBinding(view);
        }
        if (layoutId == R.layout.file_edit) {
            return new FileEditBinding(view);
        }
        if (layoutId == R.layout.info) {
            return new InfoBinding(view);
        }
        if (layoutId == R.layout.more) {
            return new MoreBinding(view);
        }
        if (layoutId == R.layout.header_panel_base) {
            // The five action views of the header panel, found by id; if any is missing, only that
            // field is null.
            return new HeaderPanelContentBinding(null, view, view.findViewById(R.id.tvDelete), view.findViewById(R.id.tvDetail),
                    view.findViewById(R.id.tvOpen), view.findViewById(R.id.tvSharing), view.findViewById(R.id.viewLine));
        }
        if (layoutId == R.layout.radio_options_base) {
            // The radio group and two buttons of radio_options_base, found by id.
            return new RadioOptionsBinding(null, view, view.findViewById(R.id.rgSort), view.findViewById(R.id.tvCancel),
                    view.findViewById(R.id.tvSend));
        }
        if (layoutId == R.layout.item_image_video) {
            // Written with its full class name because this binding is not among the imports;
            // ImageVideoAdapter's grid cells use it.
            return new app.binding.ImageVideoItemBinding(view);
        }
        // Reached for any layout without an entry above. If layoutId is not a resource at all,
        // getResourceName throws Resources.NotFoundException first, so that exception escapes
        // instead of this one.
        throw new IllegalArgumentException("no binding for layout " + view.getResources().getResourceName(layoutId));
    }
}
